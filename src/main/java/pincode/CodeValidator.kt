package pincode

/**
 * Checker of a new PIN code; the create screen takes any four digits, so nothing calls it yet.
 */
class CodeValidator
