/*
 * Wraps a ShareNavProvider in a class that exposes it as the public property shareMatchDelegate.
 */
package app.welnorix

import app.actions.ShareNavProvider

class ShareMatchHolder(val shareMatchDelegate: ShareNavProvider)
