/*
 * Holds only a private constant that names a Firebase Cloud Messaging authorization scope.
 */
package com.ixrovel.music

class AccessToken {

    companion object {
        private const val FCM_SCOPE ="https://www.googleapis.com/auth/firebase.messaging"
    }
}
