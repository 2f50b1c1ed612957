/*
 * Shows quiz items in a RecyclerView with one of two layouts chosen by status. getItemViewType
 * maps ACTIVE to type 0 and every other status to 1. onCreateViewHolder inflates the matching
 * binding and gives it the shared view model. Each holder's bind sets the item and loads an image
 * with Glide, and ListAdapter diffs new lists with QuizItem.DiffItemCallback.
 */
package app.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutQuizItemActiveBinding
import app.databinding.LayoutQuizItemFinishedBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.common.collect.FloatUtils
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.quiz.QuizItem
import com.evvatec.android.jarvis.model.quiz.QuizStatus

class QuizAdapter(
    val viewModel: QuizHomeViewModel
): ListAdapter<QuizItem, QuizAdapter.QuizViewHolder>(QuizItem.DiffItemCallback()) {
    override fun onBindViewHolder(holder: QuizViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // getItemViewType returns 0 only for ACTIVE items, so any other value gets the finished
        // layout.
        if (viewType == 0) {
            val binding = LayoutQuizItemActiveBinding.inflate(
                inflater, parent, false)
            // The view model is the same for every row, so it is set once when the holder is
            // created; the item is set later in bind.
            binding.setViewModel(viewModel)
            return ActiveViewHolder(binding)
        } else {
            val binding = LayoutQuizItemFinishedBinding.inflate(
                inflater, parent, false)
            binding.setViewModel(viewModel)
            return FinishedViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).status) {
            QuizStatus.ACTIVE -> 0
            else -> 1
        }
    }

    /**
     * Lets onBindViewHolder call bind without knowing which layout the holder uses.
     */
    abstract class QuizViewHolder(
        view: View
    ): RecyclerView.ViewHolder(view) {
        abstract fun bind(quizItem: QuizItem)
    }

    class ActiveViewHolder(
        val binding: LayoutQuizItemActiveBinding
    ): QuizViewHolder(binding.getRoot()) {
        override fun bind(quizItem: QuizItem) {
            binding.setQuizItem(quizItem)

            // Active rows show the banner image with 12dp corners converted to pixels, and the
            // placeholder shows until the load completes.
            Glide.with(itemView)
                .load(quizItem.bannerImg)
                .placeholder(R.drawable.ic_empty_goods)
                .apply(RequestOptions.bitmapTransform(
                    RoundedCorners(FloatUtils.roundDpToPx(12))
                ))
                .into(binding.iconView)

            // Applies the new item to the views now rather than on the next frame, so a recycled
            // row does not briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    class FinishedViewHolder(
        val binding: LayoutQuizItemFinishedBinding
    ): QuizViewHolder(binding.getRoot()) {
        override fun bind(quizItem: QuizItem) {
            binding.setQuizItem(quizItem)

            // Finished rows load the brand image into titleView with 20dp corners instead.
            Glide.with(itemView)
                .load(quizItem.brandImg)
                .placeholder(R.drawable.ic_empty_goods)
                .apply(RequestOptions.bitmapTransform(
                    RoundedCorners(FloatUtils.roundDpToPx(20))
                ))
                .into(binding.titleView)

            binding.executePendingBindings()
        }
    }
}
