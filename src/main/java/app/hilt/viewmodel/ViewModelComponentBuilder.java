package app.hilt.viewmodel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.ThreadUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// The lifecycle of one ViewModel: listeners registered on it are told when it is cleared.
public final class ViewModelComponentBuilder implements ViewModelLifecycle {
  /**
   * Unsynchronized set, which is why dispose is confined to the main thread.
   */
  private final Set<OnClearedListener> disposables =
      new HashSet<>();
  private boolean disposed = false;

  @Override
  public void addOnClearedListener(OnClearedListener listener) {
    ThreadUtil.ensureMainThread();
    disposables.add(listener);
  }

  @Override
  public void removeOnClearedListener(OnClearedListener listener) {
    ThreadUtil.ensureMainThread();
    disposables.remove(listener);
  }

  // Called once the ViewModel is destroyed.
  public void dispose() {
    // Must run on the main thread.
    ThreadUtil.ensureMainThread();
    disposed = true;
    Iterator<OnClearedListener> iterator = disposables.iterator();
    while (iterator.hasNext()) {
      iterator.next().onCleared();
    }
  }

}
