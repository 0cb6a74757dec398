// Replacement for Fast Android Networking's error: wraps the cause of a failed download.
package com.androidnetworking.error

class ANError : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
