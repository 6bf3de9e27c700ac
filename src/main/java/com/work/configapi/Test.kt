/*
 * Declares an empty class with no members or behavior.
 */
package com.work.configapi

class Test
