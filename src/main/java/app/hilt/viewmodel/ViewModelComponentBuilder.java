package app.hilt.viewmodel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import lifecycle.Disposable;
import lifecycle.ViewModelLifecycle;

import threading.Threads;

// A ViewModelLifecycle implementation that also implements Disposable.
public final class ViewModelComponentBuilder implements Disposable, ViewModelLifecycle {
  /**
   * Unsynchronized set, which is why dispose is confined to the main thread.
   */
  private final Set<Disposable> disposables =
      new HashSet<>();
  private boolean disposed = false;

  // Called once the ViewModel is destroyed.
  public void dispose() {
    // Must run on the main thread.
    Threads.checkMainThread();
    disposed = true;
    Iterator<Disposable> iterator = disposables.iterator();
    if (iterator.hasNext()) {
      // Any registered entry ends in an exception
      iterator.next();
      throw null;
    }
  }

}
