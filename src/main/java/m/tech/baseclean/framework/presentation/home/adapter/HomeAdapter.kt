/*
 * Pager adapter that serves a replaceable list of fragments that already exist. setListFragment
 * swaps the whole list and refreshes the pager. Pages are identified by each fragment's hashCode,
 * so the pager can tell which fragments are still in the list.
 */
package m.tech.baseclean.framework.presentation.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private var listFragment: MutableList<Fragment> = arrayListOf()

    fun setListFragment(list: List<Fragment>) {
        listFragment.clear()
        listFragment.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }

    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance instead of creating one, so position must be below
        // getItemCount.
        return listFragment[position]
    }

    // Each page is keyed by its fragment instance, so a replaced list brings its new fragments in.
    override fun getItemId(position: Int): Long {
        return listFragment[position].hashCode().toLong()
    }

    /**
     * Must agree with getItemId; it scans the whole list and matches by hashCode.
     */
    override fun containsItem(itemId: Long): Boolean {
        return listFragment.any { it.hashCode().toLong() == itemId }
    }

}
