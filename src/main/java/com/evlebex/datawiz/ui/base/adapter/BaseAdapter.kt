/*
 * Keeps a RecyclerView adapter's items in one list and pairs each change to that list with the
 * matching notify call, so subclasses only create and bind view holders.
 */
package com.evlebex.datawiz.ui.base.adapter

import android.support.annotation.Nullable
import android.view.ViewGroup
import android.support.v7.widget.RecyclerView
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder

abstract class BaseAdapter<E, VH : BaseViewHolder> : RecyclerView.Adapter<VH>() {

    private var mList = ArrayList<E>()

    val NO_POSITION = -1

    /**
     * Exposes the live backing list, not a copy; a list read before clear keeps the old items.
     */
    val items: List<E>
        get() = mList

    override fun getItemCount(): Int {
        return mList.size
    }

    fun add(item: E) {
        mList.add(item)
        notifyItemInserted(itemCount - 1)
    }

    fun add(item: E, index: Int) {
        mList.add(index, item)
        notifyItemInserted(index)
    }

    fun addAll(items: List<E>) {
        val startIndex = itemCount
        mList.addAll(items)
        notifyItemRangeInserted(startIndex, items.size)
    }


    /**
     * For example, with 5 items an index of 7 or -1 becomes 5, so the items are appended.
     */
    fun addAll(items: List<E>, index: Int) {

        var startIndex = index

        // an index out of range appends to the end
        if (index < 0 || index >= itemCount) {
            startIndex = itemCount
        }

        mList.addAll(startIndex, items)
        notifyItemRangeInserted(startIndex, items.size)
    }

    fun clear() {
        notifyItemRangeRemoved(0, itemCount)
        mList = ArrayList()
    }

    fun deleteItemAt(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    @Nullable
    fun getItem(position: Int): E? {
        return mList.getOrNull(position)
    }

    /**
     * Old items are reported as removed first, then the new ones are inserted from index 0.
     */
    fun setItems(items: List<E>) {
        if (!mList.isEmpty()) {
            clear()
        }
        addAll(items)
    }

    fun isEmpty(): Boolean {
        return mList.isEmpty()
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): VH?

    abstract override fun onBindViewHolder(holder: VH, position: Int)

}
