/*
 * The top of the stack is the end of the backing ArrayList.
 */
package com.peldelia.infra.xsd.impl.node;

import java.util.ArrayList;

// A stack that, unlike ArrayDeque, takes null elements.
public class FastStack {

	private ArrayList<Object> elements;

	public FastStack(int initialCapacity){
		elements = new ArrayList<Object>(initialCapacity);
	}

	public void push(Object element) {
		elements.add(element);
	}

	public Object pop() {
		// Throws IndexOutOfBoundsException when empty, whereas peek returns null. A null from peek
		// therefore means either an empty stack or a pushed null.
		return elements.remove(elements.size() - 1);
	}

	public Object peek() {
		return elements.isEmpty() ? null : elements.get(elements.size() - 1);
	}

}
