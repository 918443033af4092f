/*
 * Dialog fragment base that owns a lazily created FragmentComponentManager and uses its component
 * to inject itself as a RequestBackgroundLocationDialogFragment. On attach it builds one component
 * ContextWrapper from the host Context, then injects once. getContext and onGetLayoutInflater hand
 * out wrapped contexts. The default ViewModel factory is routed through ViewModelFactories.
 * componentManager is created once under a lock, while the wrapper and the injected flag are set
 * up by the attach callbacks.
 */
package jp.sytatro.walk.template.core.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.DialogFragmentInjector;

import app.hilt.viewmodel.ViewModelFactories;

/**
 * DialogFragment による DI を行う基底クラス。
 */
public abstract class InjectableAppCompatActivity extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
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
	 * The constructor is package-private, so only classes in this package can extend this base.
	 */
	InjectableAppCompatActivity() {
	}

	/**
	 * コンポーネント用の ContextWrapper が未作成の場合に作成する。
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * volatile lets getComponentManager read the field without the lock once it is set.
	 * componentManagerLock guards its single creation.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final FragmentComponentManager getComponentManager() {
		// This is double-checked locking. The unlocked check is the fast path, and the second
		// check inside the lock stops two threads from each creating a manager.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Subclasses may override this to supply another manager. Through getComponentManager it is
	 * called at most once per instance.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the factory from AppCompatDialogFragment, so ViewModels for this fragment are
		// created through ViewModelFactories.
		return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * 依存モジュールのインスタンス注入処理。
	 * 二重の注入を回避するために実装。
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			// The component comes from this instance's own manager and must implement
			// DialogFragmentInjector. Because the flag is set first, a throw here is not retried.
			DialogFragmentInjector injector = ((DialogFragmentInjector) generatedComponent());
			injector.inject((RequestBackgroundLocationDialogFragment) UnsafeCasts.unsafeCast(this));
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
		// The check only applies once a wrapper exists from an earlier attach. That wrapper must
		// lead to this same Activity, or IllegalStateException is thrown.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		inject();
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
		inject();
	}

	/**
	 * コンポーネント用の Context を返す。
	 *
	 * @return コンポーネント用の Context。親の Context が無く usesHiltContext が false の場合は null。
	 */
	@Override
	public Context getContext() {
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
