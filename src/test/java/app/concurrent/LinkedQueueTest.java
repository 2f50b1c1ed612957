package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LinkedQueueTest {

    @Test
    public void pollTakesItemsInLinkOrderThenReturnsNull() {
        LinkedQueue<String> queue = new LinkedQueue<>();
        LinkedQueue.Node<String> a = new LinkedQueue.Node<>("a");
        LinkedQueue.Node<String> b = new LinkedQueue.Node<>("b");
        queue.tail.get().set(a);
        a.set(b);
        queue.tail.set(b);

        assertEquals("a", queue.poll());
        assertSame(a, queue.head.get());
        assertNull(a.item);
        assertEquals("b", queue.poll());
        assertNull(queue.poll());
    }
}
