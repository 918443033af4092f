/*
 * Collects submitted futures so a caller can block until all of them finish; awaitAll waits on
 * each one in list order and propagates the first failure or interruption it meets.
 */
package jp.obvanex.sdk.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class FutureList extends ArrayList<Future<?>> {
	@SuppressWarnings("unused")
	public void awaitAll() throws InterruptedException, ExecutionException {
		Iterator<Future<?>> iterator = iterator();
		while (iterator.hasNext()) {
			Future<?> future = iterator.next();
			future.get();
		}
	}
}
