/*
 * Runs one of two coroutine bodies chosen by o, with p as the resume label: 0 means first entry, 1
 * means resumed after suspending, and any other value throws. Kind 1 builds a username, password
 * and newPassword parameter object for the holder's repository call, and posts a failure pair from
 * string resources if that call throws. Any other kind builds a string map of gsfId, userId and
 * featureVal and passes it, wrapped in m0_2, to bb.x_2.s. create copies the captured values into a
 * fresh instance, and invoke runs that instance.
 */
package androidx.lifecycle

import android.content.Context
import com.google.android.gms.internal.measurement.d4_2
import `in`.drarotix.dealer.R
import `in`.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel
import java.util.HashMap

// Shared suspend block: [o] selects which body runs, [p] holds the resume label.
class n0_2 : na.h_2, ta.p_2 {

    @JvmField
    var p: Int = 0

    /**
     * Fixed at construction, and both create and invokeSuspend branch on it: 1 selects the
     * credential body and every other value selects the feature-map body.
     */
    @JvmField
    val o: Int

    /**
     * Holds the holder, cast to e9.e_2 for kind 1 and to w9.e_2 otherwise.
     */
    @JvmField
    var q: Any? = null

    @JvmField
    var r: Any? = null

    @JvmField
    var s: Any? = null

    @JvmField
    val t: Any?

    constructor(owner: h1_2, value: Any?, first: String?, second: String?, completion: la.c_2<*>?, kind: Int) : super(2, completion) {
        o = kind
        q = owner
        r = value
        s = first
        t = second
    }

    override fun create(value: Any?, completion: la.c_2<*>): la.c_2<ha.l_2> = when (o) {
        // The value argument is ignored, so only the captured fields and the completion reach the
        // new instance.
        1 -> n0_2(q as e9.e_2, r as String?, s as String?, t as String?, completion, 1)
        else -> n0_2(q as w9.e_2, r as Int?, s as String?, t as String?, completion, 6)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as la.c_2<*>) as n0_2).invokeSuspend(ha.l_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ma.a_2.COROUTINE_SUSPENDED
        val done = ha.l_2.a
        when (o) {
            1 -> {
                val holder = q as e9.e_2
                val ctx: Context = holder.b
                val repo: c9.b_2 = holder.a
                // On resume, the result check sits inside try, so an exception raised there gives
                // the same failure message as one thrown synchronously.
                val failure: Exception = if (p != 0) {
                    if (p != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        d4_2.w(result)
                        return done
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    d4_2.w(result)
                    try {
                        repo.c.i(da.t_2())
                        val params = p7.h_2()
                        params.e("username", r as String?)
                        params.e("password", s as String?)
                        params.e("newPassword", t as String?)
                        // The label is set before the call, so a later resume takes the p == 1
                        // branch.
                        p = 1
                        if (repo.c(params, this) === suspended) {
                            return suspended
                        }
                        return done
                    } catch (e: Exception) {
                        e
                    }
                }
                // A null exception message falls back to the generic retry string.
                val message = failure.message ?: ctx.getString(R.string.something_went_wrong_please_try_again)
                holder.c.k(ha.f(ctx.getString(R.string.lblFailed), message))
                return done
            }
            else -> {
                val feature = s as String?
                val holder = q as w9.e_2
                if (p != 0) {
                    if (p != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d4_2.w(result)
                } else {
                    d4_2.w(result)
                    val map = HashMap<String, String?>()
                    // The non-null assertion throws NullPointerException if holder.f is unset.
                    val detail: ActivatedUserDetailModel = holder.f!!
                    map["gsfId"] = detail.gsfId.toString()
                    // A null userId is stored as the string "null".
                    map["userId"] = (r as Int?).toString()
                    map["featureVal"] = feature
                    // Only PasswordReset adds newPassword; every other feature sends just three
                    // keys.
                    if ("PasswordReset" == feature) {
                        map["newPassword"] = t as String?
                    }
                    val repo = holder.d
                    p = 1
                    if (bb.x_2.s(ib.d_2.o, m0_2(repo, map, null, 24), this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
        }
    }
}
