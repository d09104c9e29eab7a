/*
 * Growable stack backed by an array, whose live part is elements[0..size); slots past size can
 * still hold old references. push and insert double the array when it is full, while the removal
 * methods only move size down and shift the remaining elements.
 */
package unnamed;

public final class ObjectStack<T> {
  public Object[] elements = new Object[32];

  public int removeLast(int count) {
    return this.removeRange(count, this.size);
  }

  /**
   * Removes the count elements just below index to and returns where that block began; with size
   * 5, removeRange(2, 3) shifts slots 3 and 4 down to 1 and 2, leaves size 3 and returns 1.
   */
  public int removeRange(int count, int to) {
    int currentSize;
    int newSize;
    if (to >= this.size) {
      currentSize = this.size;
      newSize = currentSize - (count - to + currentSize);
    } else {
      for(int index = to; index < this.size; ++index) {
        this.elements[index - count] = this.elements[index];
      }

      newSize = this.size - count;
    }
    this.size = newSize;
    if (this.size < 0) {
      this.size = 0;
    }
    return to - count;
  }

  public void pop() {
    --this.size;
  }

  public final void ensureCapacity() {
    if (this.size == this.elements.length) {
      Object[] grown = new Object[2 * this.size];
      System.arraycopy(this.elements, 0, grown, 0, this.size);
      this.elements = grown;
    }
  }

  public void removeIfTop(T expected) {
    if(this.size > 0) {
      // Matches by reference, not by equals.
      if (this.elements[this.size - 1] == expected) {
        this.size -= 1;
      }
    }
  }

  public T get(int index) {
    return (T) this.elements[index];
  }

  public T peek() {
    // Reads slot size - 1, so the stack must not be empty.
    return (T) this.elements[this.size - 1];
  }

  public void push(T element) {
    this.ensureCapacity();
    this.elements[this.size++] = element;
  }

  public void insert(int index, T element) {
    if (index < 0) {
      index = 0;
    }

    this.ensureCapacity();

    // Shifting from the top down moves each element before its slot is overwritten.
    for(int i = this.size - 1; i >= index; --i) {
      this.elements[i + 1] = this.elements[i];
    }

    this.elements[index] = element;
    ++this.size;
  }

  public int getSize() {
    return this.size;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();

    for(int i = 0; i < this.size; ++i) {
      builder.append(this.elements[i]);
      builder.append('>');
    }

    if(builder.length() > 0) {
      builder.delete(builder.length() - 1, builder.length());
    }

    return builder.toString();
  }

  public int size = 0;
}
