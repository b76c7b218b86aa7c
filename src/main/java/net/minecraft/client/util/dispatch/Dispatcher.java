/*
 * Maps keys to values; getDispatch answers an unmapped key, or one mapped to null, with
 * getDefault(), which is null unless a subclass overrides it.
 */
package net.minecraft.client.util.dispatch;

import java.util.HashMap;
import java.util.Map;

public class Dispatcher<K, V> {
	protected final Map<K, V> dispatches = new HashMap<>();

	public void addDispatch(K key, V value) {
		this.dispatches.put(key, value);
	}

	protected V getDefault() {
		return null;
	}

	public V getDispatch(K key) {
		V value = this.dispatches.get(key);
		return value != null ? value : this.getDefault();
	}
}
