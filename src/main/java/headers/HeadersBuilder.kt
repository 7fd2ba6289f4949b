package headers

import headers.f
import com.google.android.gms.internal.measurement.d4_2
import k2.k_2
import kb.n_2

//Liste partagée : paires nom -> valeur d'en-têtes HTTP, ou entrées de registre selon l'usage.
class HeadersBuilder(kind: Int) {
    @JvmField
    val headers: ArrayList<Any?>

//Le type choisi fixe la capacité initiale de la liste
    init {
        when (kind) {
            1 -> headers = ArrayList()
            2 -> headers = ArrayList()
            3 -> headers = ArrayList(20)
            4 -> {
                headers = ArrayList()
                ArrayList<Any?>()
                ArrayList<Any?>()
            }
            5 -> headers = ArrayList()
            else -> headers = ArrayList()
        }
    }
//Ajoute un en-tête après validation du nom et de la valeur
    fun add(name: String, value: String) {
        d4_2.e(name)
        d4_2.g(value, name)
        addLenient(name, value)
    }
//Ajoute un en-tête sans validation ; la valeur est rognée
    fun addLenient(name: String, value: String) {
        val headers = this.headers
        headers.add(name)
        // Only the value is trimmed; the name is stored as given.
        headers.add(value.trim())
    }
//Ajoute un en-tête en ne validant que le nom (caractères ASCII visibles)
    fun addCheckingName(name: String, value: String) {
        require(name.isNotEmpty()) { "name is empty" }
        val length = name.length
        for (i in 0 until length) {
            val c = name[i]
            // Only '!' through '~' pass. Space, control characters, DEL and anything above are
            // rejected, and the char is reported in hex.
            if ('!' > c || c >= '\u007f') {
                val message = lb.b_2.h("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                throw IllegalArgumentException(message.toString())
            }
        }
        addLenient(name, value)
    }
//Construit un objet d'en-têtes à partir des paires stockées.
    @Suppress("UNCHECKED_CAST")
    fun toHeaders(): n_2 {
        // Every element must be a String, or the array conversion fails at runtime.
        return n_2((headers as List<String>).toTypedArray())
    }
//Renvoie l'encodeur de la première entrée qui accepte cette classe, sinon null
    @Synchronized
    fun findEncoder(resourceClass: Class<*>): k_2? {
        val size = headers.size
        for (i in 0 until size) {
            // Entries are scanned in insertion order, so the earliest matching registration wins.
            val entry = headers[i] as f
            if (entry.a.isAssignableFrom(resourceClass)) {
                return entry.b
            }
        }
        return null
    }
//Liste les classes cibles atteignables depuis la classe source, sans doublons
    @Synchronized
    fun getTranscodeClasses(resourceClass: Class<*>, transcodeClass: Class<*>): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // A source already assignable to the target yields only the target, and no entries are
        // scanned.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            list.add(transcodeClass)
            return list
        }
        val headers = this.headers
        val size = headers.size
        var i = 0
        while (i < size) {
            val entry = headers[i] as y2.b_2
            i++
            if (entry.a.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.b) && !list.contains(entry.b)) {
                list.add(entry.b)
            }
        }
        return list
    }
//Supprime toutes les en-têtes ayant cette clé (insensible à la casse)
    fun removeAll(name: String) {
        var i = 0
        while (true) {
            val headers = this.headers
            if (i >= headers.size) {
                return
            }
            // The list is flat, with each name at an even index and its value right after it. Both
            // are removed and i steps back 2, so the pair that slides into slot i is checked too:
            // removing "a" from [a,1,A,2] leaves it empty.
            if (name.equals(headers[i] as String?, true)) {
                headers.removeAt(i)
                headers.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }
}
