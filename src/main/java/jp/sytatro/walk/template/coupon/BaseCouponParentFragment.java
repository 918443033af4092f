/*
 * Gives a fragment field injection. Attaching builds one component ContextWrapper around the host
 * Context, then the generated component injects the instance as a CouponParentFragment only once.
 * getContext and onGetLayoutInflater return wrapped contexts, so context reads and inflated views
 * go through the component-aware wrapper. Both onAttach overloads ensure the wrapper before
 * calling injectOnce.
 */
package jp.sytatro.walk.template.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.coupon.nav.CouponParentFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

/**
 * Fragment による DI を行う基底クラス。
 */
public abstract class BaseCouponParentFragment extends MainBaseFragment {
	/**
	 * コンポーネント用の ContextWrapper。
	 */
	private ContextWrapper componentContext;

	/**
	 * 親の Context が無い場合でもコンポーネント用 Context を返すかの判断値。
	 */
	private boolean usesHiltContext;

	/**
	 * 依存モジュールのインスタンスを注入済かの判断値。
	 */
	private boolean injected = false;

	/**
	 * コンポーネント用の ContextWrapper が未作成の場合に作成する。
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			// The wrapper is built only on the first call. usesHiltContext is fixed at the same
			// time, and neither is refreshed on later attaches.
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * 依存モジュールのインスタンス注入処理。
	 * 二重の注入を回避するために実装。
	 */
	@Override
	protected void injectOnce() {
		if (!injected) {
			// The flag is set before injecting, so repeated attach calls skip the body and a
			// failed inject is not retried.
			injected = true;
			CouponParentFragmentInjector injector = (CouponParentFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
			injector.inject((CouponParentFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	/**
	 * Activityにアタッチされた際に呼び出される。
	 * 別の Activity に再アタッチされた場合はエラーとする。
	 *
	 * @param activity Activityのインスタンス
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		final ContextWrapper wrapper = componentContext;
		// componentContext is read before it is ensured, so this only checks from the second
		// attach on. The old wrapper must resolve to this Activity, or checkState throws
		// IllegalStateException.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		injectOnce();
	}

	/**
	 * Contextにアタッチされた際に呼び出される。
	 *
	 * @param context Contextのインスタンス
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentContext();
		injectOnce();
	}

	/**
	 * コンポーネント用の Context を返す。
	 *
	 * @return コンポーネント用の Context。親の Context が無く usesHiltContext が false の場合は null。
	 */
	@Override
	public Context getContext() {
		// Before the first attach the parent Context is null and usesHiltContext is still false.
		// In that case null comes back and no wrapper is built.
		if (super.getContext() == null && !usesHiltContext) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	/**
	 * コンポーネント用の Context で複製した LayoutInflater を返す。
	 *
	 * @param savedInstanceState savedInstanceStateのインスタンス
	 * @return LayoutInflaterのインスタンス
	 */
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		final LayoutInflater prevInflater = super.onGetLayoutInflater(savedInstanceState);
		return prevInflater.cloneInContext(FragmentComponentManager.createContextWrapper(prevInflater, this));
	}
}
