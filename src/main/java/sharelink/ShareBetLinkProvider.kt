package sharelink

/**
 * Gives the link under which a shared bet can be opened. The share dialog takes it; the text it
 * shares comes from the share screen.
 */
interface ShareBetLinkProvider
