package app.resources

import android.content.Context
import app.base.ui.AppContext
import app.databinding.LogBackend
import app.security.strings.codec.impl.StringDecoder
import com.text.codec.TextDecoder
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Le chargeur de pages en format XML.
 *
 * Chaque élément enfant de la racine devient une entrée (nom de l'élément, texte);
 * les éléments plus profonds sont sautés.
 *
 * @property pages Liste des entrées.
 */
abstract class XmlPageLoader {
    /**
     * Le nom de l'élément racine attendu.
     */
    abstract val fileName: String
    /**
     * Ouvre le flux à lire.
     */
    abstract fun openStream(): InputStream

    /**
     * Les entrées lues; le fichier est chargé à l'accès tant que la liste est vide.
     */
    var pages = mutableListOf<Entry>()
        get() {
            if (field.isEmpty()) {
                try {
                    loadPages()
                } catch (e: Exception) {
                    LogBackend.error(
                        e,
                        TextDecoder.decode(byteArrayOf(), 123) + fileName +
                            StringDecoder.decode(byteArrayOf(), 26)
                    )
                }
            }
            return field
        }
        private set
    private val pageMap = HashMap<String, Entry>(16)

    /**
     * Le contexte de l'application.
     */
    val context: Context
        get() = AppContext.getApplication()

    /**
     * Une entrée: le nom d'un élément et son texte.
     */
    data class Entry(var name: String, var value: String) {
        override fun toString(): String = TextDecoder.decode(byteArrayOf(), 208) + name +
            StringDecoder.decode(byteArrayOf(), 105) + value + ")"
    }

    /**
     * Lit les éléments enfants de la racine jusqu'à sa balise fermante.
     */
    private fun parsePages(parser: XmlPullParser): MutableList<Entry> {
        parser.require(XmlPullParser.START_TAG, null, fileName)
        val pages = mutableListOf<Entry>()
        var page: Entry? = null

        while (parser.next() != XmlPullParser.END_TAG || parser.name != fileName) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (page != null) {
                        skipSubtree(parser)
                    } else {
                        page = Entry(name = parser.name, value = "")
                    }
                }
                XmlPullParser.END_TAG -> if (page != null) {
                    pages.add(page)
                    page = null
                }
                XmlPullParser.TEXT -> if (page != null) {
                    page.value = parser.text ?: ""
                }
            }
        }
        return pages
    }

    /**
     * Saute le sous-arbre de l'élément courant; le parseur s'arrête
     * sur sa balise fermante.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun skipSubtree(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> --depth
                XmlPullParser.START_TAG -> ++depth
            }
        }
    }

    /**
     * Lit le fichier et remplace les entrées par celles trouvées.
     */
    fun loadPages() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 71), false)
        val inputStream = openStream()
        inputStream.use {
            InputStreamReader(inputStream, StringDecoder.decode(byteArrayOf(), 27)).use { reader ->
                parser.setInput(reader)
                while (parser.next() != XmlPullParser.START_TAG) {
                    // move to the root element of this XML
                }
                val pages = parsePages(parser)
                synchronized(this) {
                    this.pages = pages
                    pageMap.clear()
                    for (p in pages) {
                        pageMap[p.name] = p
                    }
                }
            }
        }
    }

    /**
     * Retourne la valeur d'un item par son nom, ou un chaîne vide s'il n'existe pas.
     */
    fun lookup(key: String): String {
        val it = pageMap[key]
        return it?.value ?: ""
    }

    companion object {
        /**
         * Create a page loader for a data file in the assets directory.
         */
        @JvmStatic
        fun create(assetPath: String, fileName: String): XmlPageLoader = AssetPageLoader(assetPath, fileName)
    }

    /**
     * Charge les pages d'un fichier dans l'asset.
     */
    class AssetPageLoader(private val assetPath: String, override val fileName: String) :
        XmlPageLoader() {
        override fun openStream() = context.assets.open(assetPath)
    }
}
