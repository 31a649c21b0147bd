/*
 * Holds user fields, each defaulting to an empty string; Serializable lets it go into an Intent or
 * Bundle.
 */
package com.fenroren.xiaoniu.activity.entity

import java.io.Serializable

data class UserEntity(var user_id: String = "",
                      var user_account: String = "",
                      var user_name: String = "",
                      var user_head: String = "",
                      var user_sign: String = ""): Serializable
