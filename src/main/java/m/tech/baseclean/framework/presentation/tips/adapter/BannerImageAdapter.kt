/*
 * Shows a carousel of Int values. Each page inflates item_slide_tip, passes its value to
 * ImageUtil.setImage and sends that same value to onClickItem when tapped.
 */
package m.tech.baseclean.framework.presentation.tips.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

import m.tech.baseclean.R
import m.tech.baseclean.databinding.ItemSlideTipBinding
import m.tech.baseclean.util.ImageUtil

class BannerImageAdapter(imageUrls: List<Int>,
                         val onClickItem: (Int) -> Unit): BannerAdapter<Int, BannerImageAdapter.ImageHolder>(imageUrls) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        return ImageHolder(LayoutInflater.from(parent!!.context).inflate(R.layout.item_slide_tip, parent, false))
    }
    override fun onBindView(holder: ImageHolder?, data: Int?, position: Int, size: Int) {
        // If the value or the holder is null, the page is not rebound, so a reused page keeps its
        // previous image and click listener.
        data?.let { holder?.bindData(it) }
    }

    inner class ImageHolder(view: View): RecyclerView.ViewHolder(view) {
        private val binding = ItemSlideTipBinding.bind(itemView)
        fun bindData(data: Int = 0) {
            ImageUtil.setImage(binding.imgSlideTip, data)
            itemView.setOnClickListener {
                onClickItem(data)
            }
        }
    }

}
