package app.userslist

import android.widget.TextView
import app.databinding.LoadingBinding

/** The retry row's message is the layout's text view. */
val LoadingBinding.titleText: TextView get() = pleaseWait
