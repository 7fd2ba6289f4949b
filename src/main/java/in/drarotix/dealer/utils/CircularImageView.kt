package `in`.drarotix.dealer.utils

/** The circular image view, under the name one outline case imports it by. */
typealias CircularImageView = `in`.drarotix.dealer.utils.view.CircularImageView
