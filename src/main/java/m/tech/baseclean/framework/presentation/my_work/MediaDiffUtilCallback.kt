/*
 * Tells DiffUtil how to match Media items during a list update.
 */
package m.tech.baseclean.framework.presentation.my_work

import androidx.recyclerview.widget.DiffUtil
import m.tech.baseclean.business.domain.Media

/**
 * Items match by id; contents match by data-class equality.
 */
class MediaDiffUtilCallback : DiffUtil.ItemCallback<Media>() {
    override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
        // Equality covers only constructor properties, so a change to isSelected alone is not seen
        // as a content change.
        return oldItem == newItem
    }
}
