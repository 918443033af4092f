/*
 * Activity base that injects its dependencies through its generated component as soon as a Context
 * becomes available, guarded so that injection runs only once per instance.
 */
package jp.sytatro.walk.template.coupon;

import android.content.Context;

import app.coupon.nav.CouponDetailComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Activity による DI を行う基底クラス。
 */
public abstract class BaseCouponDetailActivity extends AnalyticsActivity {
	/**
	 * 依存モジュールのインスタンスを注入済かの判断値。
	 */
	private boolean injected;

	BaseCouponDetailActivity() {
		injected = false;
		// The listener is registered in the constructor so it is in place before the Activity
		// receives its Context. The package-private constructor limits subclasses to this package.
		registerContextListener();
	}

	/**
	 * Context が利用可能になった時に注入処理を呼び出すリスナーを登録する。
	 */
	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				onContextReady();
			}
		});
	}

	/**
	 * 依存モジュールのインスタンス注入処理。
	 * 二重の注入を回避するために実装。
	 */
	@Override
	protected void onContextReady() {
		if (!injected) {
			// The flag is set before injecting, so any later context callback is a no-op.
			injected = true;
			CouponDetailComponent injector = ((CouponDetailComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
			injector.inject((CouponDetailActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
