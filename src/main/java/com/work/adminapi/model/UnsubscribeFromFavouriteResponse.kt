/*
 * A class with no fields, so it carries no data from a reply.
 */
package com.work.adminapi.model

class UnsubscribeFromFavouriteResponse
