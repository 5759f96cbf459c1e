/*
 * Forwards Get, Remove, Add and Purge to the protected items list, which a subclass must create
 * before any call.
 */
package mersin.app.BaseViews;

import java.util.ArrayList;

public class BaseBLList<T> {

protected ArrayList<T> items;

	public T Get(int Index) {
		return items.get(Index);
	}
	public int GetSize() {return items.size(); }
	public void Remove(int Index) { items.remove(Index); }
	public void Add(T item) { items.add(item); }
	public void Purge() {items.clear();};
}
