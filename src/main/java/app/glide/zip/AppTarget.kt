package app.glide.zip

/** The icon model of the data-usage list: [AppHolder] (installed app info, package name or archive path). */
typealias AppTarget = AppHolder
