package da

import `in`.drarotix.dealer.utils.NetworkResult

/** The "loading" result state under the name one repository call uses. */
typealias t_2 = NetworkResult.Loading<Any?>
