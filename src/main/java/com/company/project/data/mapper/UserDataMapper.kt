/*
 * Copies each field of a UserData object into a User, including its authentication tokens, with no
 * renaming logic or validation.
 */
package com.company.project.data.mapper

import com.company.project.data.model.UserData
import com.company.project.model.User
import javax.inject.Inject

/**
 * Mapper class used to transform user data objects into the domain model.
 */
class UserDataMapper @Inject constructor() {

    /**
     * All 24 arguments are positional, so their order must follow the User constructor. Snake_case
     * source names pair with constructor parameters purely by position.
     */
    fun mapToDomain(e: UserData): User{
        return User(
            e.id,
            e.email,
            e.first_name,
            e.last_name,
            e.provider,
            e.uid,
            e.created_at,
            e.updated_at,
            e.auth_token,
            e.cancel_token,
            e.user_token,
            e.mobile_user,
            e.title_front,
            e.title_back,
            e.locale,
            e.password_set,
            e.customer_id,
            e.imported,
            e.insurance_company_id,
            e.no_emails,
            e.uid_pass_set,
            e.provizne_cookie,
            e.user_type,
            e.avatar_url
        )
    }
}
