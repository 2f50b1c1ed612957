/*
 * Supplies a fixed set of three tutorial pages, picking each page's title, description and image
 * by position. onCreateViewHolder inflates layout_tutorial_page and binds it through HeaderBinding
 * once per holder, and onBindViewHolder then fills those views with the resources for the
 * requested position.
 */
package app.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.android.jarvis.R
import g2.HeaderBinding

class TutorialPagerAdapter : RecyclerView.Adapter<TutorialPagerAdapter.PageViewHolder>() {
    class PageViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Must match the when branches in onBindViewHolder; any position past 2 throws.
         */
        return 3
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Each array holds resource ids in the order title, description, image, read by index
        // below.
        val pageData = when (position) {
            0 -> arrayOf(R.string.tutorial_page1_title, R.string.tutorial_page1_description, R.drawable.tutorial_page_1)
            1 -> arrayOf(R.string.tutorial_page2_title, R.string.tutorial_page2_description, R.drawable.tutorial_page_2)
            2 -> arrayOf(R.string.tutorial_page3_title, R.string.tutorial_page3_description, R.drawable.tutorial_page_3)
            else -> throw IllegalArgumentException()
        }

        holder.binding.title.setText(pageData[0])
        holder.binding.description.setText(pageData[1])
        holder.binding.image.setImageResource(pageData[2])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val dataBinding =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_tutorial_page, parent, false)
        return PageViewHolder(HeaderBinding.bind(dataBinding))
    }
}
