package app.util

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of this parent's context, for the adapters' onCreateViewHolder. */
fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)
