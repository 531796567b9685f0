/*
 * Tells DiffUtil how to match TrendingModel items when the trending list is updated.
 */
package m.tech.baseclean.framework.presentation.trending_detail.adapter

import androidx.recyclerview.widget.DiffUtil
import m.tech.baseclean.business.domain.TrendingModel

/**
 * Items match by id; contents match by data-class equality.
 */
class TrendingDiffUtilCallback : DiffUtil.ItemCallback<TrendingModel>() {
    override fun areItemsTheSame(oldItem: TrendingModel, newItem: TrendingModel): Boolean {
        // An item with the same id but changed fields stays in place and is rebound, rather than
        // being removed and inserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TrendingModel, newItem: TrendingModel): Boolean {
        return oldItem == newItem
    }
}
