/*
 * Lists TrendingModel rows in a RecyclerView. Each row shows its position, its priority and the
 * image at urlImage, loaded with Glide. ListAdapter diffs each submitted list with
 * TrendingDiffUtilCallback. ItemView fills the row and sets the click handler. While the image
 * loads, pgLoadImage is visible. Glide's result then shows either btnPlay or grLoadFail and
 * reports the item through onLoadSuccessImage or onLoadFailImage.
 */
package m.tech.baseclean.framework.presentation.tips.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.test.dialognew.rotateImage

import m.tech.baseclean.R
import m.tech.baseclean.business.domain.TrendingModel
import m.tech.baseclean.databinding.ItemTrendingBinding
import m.tech.baseclean.framework.presentation.trending_detail.adapter.TrendingDiffUtilCallback
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.setPreventDoubleClickItem
import m.tech.baseclean.util.show

class TrendingAdapter(val clickItem: (TrendingModel) -> Unit,
                      val onLoadFailImage: (TrendingModel?) -> Unit,
                      val onLoadSuccessImage: (TrendingModel?) -> Unit
) : ListAdapter<TrendingModel, RecyclerView.ViewHolder>(TrendingDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemView(LayoutInflater.from(parent.context).inflate(R.layout.item_trending, parent, false))
    }

    /**
     * The cast holds because onCreateViewHolder only creates ItemView. currentList is the list
     * most recently committed by submitList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemView).bind(position, currentList[position])
    }

    inner class ItemView(view: View): RecyclerView.ViewHolder(view) {
        private val binding = ItemTrendingBinding.bind(itemView)

        fun bind(position: Int, item: TrendingModel): ItemTrendingBinding {
            binding.apply {
                setUi(position, item)
                listener(item)
            }
            return binding
        }

        private fun setUi(position: Int, item: TrendingModel) {
            binding.apply {
                // This is the zero-based adapter position, so the first row reads 0.
                tvPosition.text = position.toString()
                tvPriority.text = item.priority.toString()

                // A recycled row may still show btnPlay from an earlier successful load, so it is
                // hidden until this row's own image succeeds.
                binding.btnPlay.gone()
                loadImage(item.urlImage, {
                    binding.btnPlay.show()
                    binding.pgLoadImage.clearAnimation()
                    binding.pgLoadImage.gone()
                    binding.grLoadFail.gone()
                    onLoadSuccessImage(item)
                }, {
                    pgLoadImage.clearAnimation()
                    pgLoadImage.gone()
                    grLoadFail.show()
                    onLoadFailImage(item)
                })
            }
        }

        /**
         * LoadImage
         */
        private fun loadImage(icon: String?,
                              loadSuccess: () -> Unit,
                              loadError: () -> Unit) {
            // Each request starts from the loading state, so a recycled row that had failed before
            // no longer shows grLoadFail.
            binding.pgLoadImage.rotateImage()
            binding.pgLoadImage.show()
            binding.grLoadFail.gone()

            // Calling into() on imvAvatarTrending replaces any earlier Glide request on that view.
            Glide.with(itemView)
                .load(icon)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?,
                                              target: Target<Drawable>,
                                              isFirstResource: Boolean): Boolean {
                        loadError()
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable,
                                                 model: Any,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource,
                                                 isFirstResource: Boolean): Boolean {
                        loadSuccess()
                        // Returning false lets Glide still place the drawable into
                        // imvAvatarTrending.
                        return false
                    }

                })
                .into(binding.imvAvatarTrending)
        }

        private fun listener(item: TrendingModel) {
            // The listener is set again on every bind, so it captures this row's current item and
            // not one from before recycling.
            itemView.setPreventDoubleClickItem {
                clickItem(item)
            }
        }
    }
}
