package unnamed

// Circular array queue that doubles its capacity when it becomes full
open class RingQueue<T: Any> {
    /**
     * Capacity must stay a power of two, since indices wrap by masking with size - 1.
     */
    private var elements = arrayOfNulls<Any?>(1 shl 4)
    private var head = 0 // next one to take (index 0..SIZE-1)
    private var tail = 0 // where the next one is added (index 0..SIZE-1)

    fun addLast(element: T) {
        elements[tail] = element
        tail = (tail + 1) and (elements.size - 1)
        // Tail catching up to head after an add means full; growing at once keeps head == tail
        // meaning empty.
        if (tail == head) grow()
    }

    fun grow() {
        val n = elements.size
        // With n = 16 and head = 5: slots 5..15 go to 0..10, slots 0..4 go to 11..15, and tail
        // becomes 16.
        val j = n - head
        val elements = arrayOfNulls<Any?>(n shl 1)
        this.elements.copyInto(elements, 0, head, n)
        this.elements.copyInto(elements, j, 0, head)
        this.elements = elements
        head = 0
        tail = n
    }

    fun isEmpty(): Boolean = head == tail

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): T? {
        if (head == tail) return null
        val elements = elements
        val head = head
        val result = elements[head]
        // Drops the queue's reference so the taken element is not retained by the array.
        elements[head] = null // Clear to shrink footprint
        this.head = (head + 1) and (elements.size - 1)
        return result as T
    }
}
