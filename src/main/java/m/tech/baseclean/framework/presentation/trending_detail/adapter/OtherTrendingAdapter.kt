/*
 * Shows a horizontal-style list of TrendingModel cards in a RecyclerView and reports taps on a
 * card's explore text through clickItem. ListAdapter diffs new lists with
 * TrendingDiffUtilCallback. onBindViewHolder then passes the item at that position to the inner
 * ItemView. ItemView sizes and spaces the card first, then fills its text and image, then attaches
 * the click handler. ItemView is an inner class so it can read the adapter's currentList and
 * clickItem.
 */
package m.tech.baseclean.framework.presentation.trending_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.TrendingModel
import m.tech.baseclean.databinding.ItemOtherTrendingBinding
import m.tech.baseclean.util.DeviceDimensionsHelper
import m.tech.baseclean.util.dpInt
import m.tech.baseclean.util.setPreventDoubleClick

class OtherTrendingAdapter(val clickItem: (TrendingModel) -> Unit) :
    ListAdapter<TrendingModel, RecyclerView.ViewHolder>(TrendingDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemView(
            LayoutInflater.from(parent.context).inflate(R.layout.item_other_trending, parent, false)
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemView).bind(currentList[position], position)
    }

    inner class ItemView(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemOtherTrendingBinding = ItemOtherTrendingBinding.bind(itemView)
        fun bind(item: TrendingModel, position: Int) = binding.apply {
            setMargin(position)
            setUi(item)
            listener(item)
        }

        private fun ItemOtherTrendingBinding.setUi(item: TrendingModel) {
            tvTrendingName.text = item.name
            tvTrendingDecs.text = item.description
            Glide.with(itemView.context).load(item.urlImage).into(imvAvatarTrending)
        }

        private fun setMargin(position: Int) {
            // Each card is the display width minus 32 dp, computed on every bind, so all cards
            // share one width.
            val itemViewWidth =
                DeviceDimensionsHelper.getDisplayWidth(itemView.context) - 32.dpInt
            // The cast assumes groupItem's parent is a ConstraintLayout, and assigning
            // layoutParams back makes the new size and margins take effect.
            binding.groupItem.layoutParams = (binding.groupItem.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = itemViewWidth
                // The first card gets 16 dp on its left and the last gets 16 dp on its right.
                // Every other side gets 6 dp, so adjacent cards sit 12 dp apart. With one item,
                // the position 0 case wins and its right margin stays 6 dp.
                if (position == 0) {
                    setMargins(16.dpInt, 0, 6.dpInt, 0)
                    return@apply
                }
                if (position == currentList.size - 1) {
                    setMargins(6.dpInt, 0, 16.dpInt, 0)
                    return@apply
                }
                setMargins(6.dpInt, 0, 6.dpInt, 0)
            }
        }

        private fun listener(item: TrendingModel) = binding.apply {
            // The handler is replaced on every bind, so a recycled holder reports its current
            // item.
            tvExplore.setPreventDoubleClick {
                clickItem(item)
            }
        }
    }


}
