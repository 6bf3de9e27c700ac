package app.lorbetia.model

/** How an update is had: an APK to download, or a page to open in the browser. */
enum class LinkType {
    BROWSER,
    APK,
}
