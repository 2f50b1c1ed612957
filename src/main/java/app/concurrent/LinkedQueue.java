/*
 * Queue whose nodes link through each Node's own atomic reference, starting from one empty
 * sentinel shared by head and tail. poll reads the sentinel's successor, takes its item and makes
 * that node the new sentinel.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueue<T> {
	public final AtomicReference<Node<T>> tail = new AtomicReference<>();
	public final AtomicReference<Node<T>> head = new AtomicReference<>();

	public LinkedQueue() {
		final Node<T> node = new Node<>();
		head.lazySet(node);
		tail.getAndSet(node);
	}

	public T poll() {
		for (; ; ) {
			final Node<T> h = head.get();
			final Node<T> first = h.get();
			if (first != null) {
				final T value = first.item;
				// Clearing item drops the queue's hold on the value while the node lives on as
				// head.
				first.item = null;
				head.lazySet(first);
				return value;
			}
			else if (h != tail.get()) {
				// A producer has moved the tail but not linked its node yet.
				continue;
			}
			return null;
		}
	}

	/**
	 * Removes items until the queue is empty.
	 */
	public void drain() {
		while (poll() != null && head.get() != tail.get()) ;
	}

	public static final class Node<E> extends AtomicReference<Node<E>> {
		private static final long serialVersionUID = 2404266111789071508L;
		public E item;

		public Node() {
		}

		public Node(E item) {
			this.item = item;
		}
	}
}
