/*
 * Grid adapter for Media items with two modes, switched by isSelect. In normal mode each cell
 * shows an option button, and a tap calls clickItem. In selection mode the option button is hidden
 * and a check mark is shown; a tap flips item.isSelected, redraws the mark at once and calls
 * clickSelect. Diffing uses MediaDiffUtilCallback. A payload containing InfoMessageChanged rebinds
 * the row in place. Every callback receives the row's bindingAdapterPosition.
 */
package m.tech.baseclean.framework.presentation.my_work

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.Media
import m.tech.baseclean.databinding.ItemMyWorkBinding
import m.tech.baseclean.util.ImageUtil
import m.tech.baseclean.util.checkTime
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.setPreventDoubleClickItem
import m.tech.baseclean.util.show

class MediaAdapter(
    val clickItem: (positionItem: Int) -> Unit,
    val clickOptionItem: (positionItem: Int) -> Unit,
    val clickSelect: (positionItem: Int) -> Unit,
) : ListAdapter<Media, RecyclerView.ViewHolder>(MediaDiffUtilCallback()) {

    /**
     * Changing this does not redraw visible rows by itself. Bind reads it for layout and delay,
     * while a tap reads it again at click time.
     */
    var isSelect = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemChildren(
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_work, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemChildren -> {
                // Reads from currentList, so position must lie within the list the differ last
                // committed.
                val item = currentList[position]
                holder.bind(item, position, false)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        when {
            // With no payloads, the base class falls back to the two-argument onBindViewHolder,
            // which does a full bind.
            payloads.isEmpty() -> {
                super.onBindViewHolder(holder, position, payloads)
            }

            // Non-empty payloads with no InfoMessageChanged among them leave the row as it is.
            payloads.any { it is InfoMessageChanged } -> {
                val item = currentList[position]
                (holder as ItemChildren).bind(item, position, true)
            }
        }
    }

    /**
     * Inner so bind can read isSelect and the three click callbacks of the adapter.
     */
    inner class ItemChildren(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemMyWorkBinding = ItemMyWorkBinding.bind(itemView)

        fun bind(item: Media, positionItem: Int, isUpdate: Boolean) {

            // Only the value 2 hides the video badge; every other value shows it.
            if (item.isImage == 2) {
                binding.imvVideo.visibility = View.GONE
            } else {
                binding.imvVideo.visibility = View.VISIBLE
            }

            // The image is loaded at 300x300 with a translucent placeholder shown while it loads.
            Glide.with(this.itemView.context).load(item.path).placeholder(R.color.transparent_50)
                .override(300, 300).into(binding.imvItem)
            Log.e("TAAG", "bind: ${item.path}")


            binding.btnOption.setPreventDoubleClickItem {
                clickOptionItem(bindingAdapterPosition)
            }
            // This delay is fixed at bind time, so a row bound before selection mode changed keeps
            // the old value (500 ms if selection was on, else 10 ms) until it is rebound.
            val timeDelay = if (isSelect) {
                500L
            } else {
                10L
            }
            // Listeners are set again on every bind and capture this bind's item; they report the
            // row's position at the time of the click, which follows removals above it.
            itemView.setPreventDoubleClickItem(0L) {
                checkTime(timeDelay) {
                    if (isSelect) {
                        // The flag is changed on the list's own Media object and the icon is
                        // updated right away, so the change survives rebinds without a new list
                        // being submitted.
                        if (!item.isSelected) {
                            item.isSelected = true
                            ImageUtil.setImage(binding.imvSelected, R.drawable.ic_media_select)
                        } else {
                            item.isSelected = false
                            ImageUtil.setImage(binding.imvSelected, R.drawable.ic_media_unselected)
                        }
                        clickSelect(bindingAdapterPosition)
                    } else {
                        clickItem(bindingAdapterPosition)
                    }
                }
            }
            // Recycled views keep the state of their last item, so both visibilities and the check
            // icon are set again on every bind.
            if (isSelect) {
                binding.btnOption.gone()
                binding.imvSelected.show()
                if (item.isSelected) {
                    ImageUtil.setImage(binding.imvSelected, R.drawable.ic_media_select)
                } else {
                    ImageUtil.setImage(binding.imvSelected, R.drawable.ic_media_unselected)
                }
            } else {
                binding.imvSelected.gone()
                binding.btnOption.show()
            }
        }
    }


    /**
     * Marker payload: any instance in the payload list triggers the in-place rebind.
     */
    class InfoMessageChanged
}
