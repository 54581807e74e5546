/*
 * Declares the Retrofit HTTP endpoints for an event's invited person cards. Each call returns an
 * RxJava Single that emits one parsed response or an error. The two filtered list methods take the
 * same search parameters, and the paginated one also sends page and per_page. Retrofit leaves out
 * any query parameter whose value is null, so passing null drops that filter from the request.
 */
package com.company.project.data.service

import com.company.project.data.model.InviteDetailData
import com.company.project.data.model.InvitedPersonStatsData
import com.company.project.data.model.UpdateInvite
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InviteService {

    /**
     * Each query key is a q[...] field path with a suffix such as _cont, _eq, _gteq or _lteq, and
     * the server interprets that suffix. The name, email and company keys join two field paths
     * with _or_, so one value is matched against both. The form and companyID parameters default
     * to null, so callers may leave them out.
     */
    @GET("api/events/{id}/invited_person_cards")
    fun getInvitesByIdEvent(
        @Path("id") id: Int,
        @Query("q[email_translations_subject_or_email_comment_cont]") comment: String?,
        @Query("q[invited_person_of_InvitedPerson_type_first_name_or_invited_person_of_Card_type_first_name_cont]") firstName: String?,
        @Query("q[invited_person_of_InvitedPerson_type_last_name_or_invited_person_of_Card_type_last_name_cont]") lastName: String?,
        @Query("q[invited_person_of_InvitedPerson_type_email_or_invited_person_of_Card_type_email_cont]") email: String?,
        @Query("q[status_eq]") state: String?,
        @Query("q[token_cont]") token: String?,
        @Query("q[updated_at_gteq]") updateAtFrom: String?,
        @Query("q[updated_at_lteq]") updateAtTo: String?,
        @Query("q[dynamic_form_id_eq]") form: String? = null,
        @Query("q[invited_person_of_InvitedPerson_type_company_id_or_invited_person_of_Card_type_company_id_eq]") companyID: Int? = null
    ): Single<List<InviteDetailData>>

    /**
     * This uses the same path and filters as the filtered list call. The page and perPage
     * parameters are non-nullable, so they are sent on every request.
     */
    @GET("api/events/{id}/invited_person_cards")
    fun getInvitesByIdEventPaginate(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("q[email_translations_subject_or_email_comment_cont]") comment: String?,
        @Query("q[invited_person_of_InvitedPerson_type_first_name_or_invited_person_of_Card_type_first_name_cont]") firstName: String?,
        @Query("q[invited_person_of_InvitedPerson_type_last_name_or_invited_person_of_Card_type_last_name_cont]") lastName: String?,
        @Query("q[invited_person_of_InvitedPerson_type_email_or_invited_person_of_Card_type_email_cont]") email: String?,
        @Query("q[status_eq]") state: String?,
        @Query("q[token_cont]") token: String?,
        @Query("q[updated_at_gteq]") updateAtFrom: String?,
        @Query("q[updated_at_lteq]") updateAtTo: String?,
        @Query("q[dynamic_form_id_eq]") form: String? = null,
        @Query("q[invited_person_of_InvitedPerson_type_company_id_or_invited_person_of_Card_type_company_id_eq]") companyID: Int? = null
    ): Single<List<InviteDetailData>>

    /**
     * Emits a single statistics object for the event rather than a list.
     */
    @GET("api/events/{id}/invited_person_cards/statistics")
    fun inviteStatistic(@Path("id") id: Int): Single<InvitedPersonStatsData>

    /**
     * This overload requests the same list path with no query parameters at all. Kotlin tells it
     * apart from the filtered version by its parameter list.
     */
    @GET("api/events/{id}/invited_person_cards")
    fun getInvitesByIdEvent(@Path("id") id: Int): Single<List<InviteDetailData>>

    /**
     * Both path values are required, so an invite is looked up inside its event.
     */
    @GET("api/events/{id}/invited_person_cards/{inviteId}")
    fun getInviteByIdEvent(@Path("id") id: Int, @Path("inviteId") inviteId: Int): Single<InviteDetailData>

    /**
     * Sends UpdateInvite as the serialised request body and emits the updated card returned by the
     * server.
     */
    @PUT("api/events/{id}/invited_person_cards/{inviteId}")
    fun updateInvite(@Path("id") id: Int, @Path("inviteId") inviteId: Int, @Body invite: UpdateInvite): Single<InviteDetailData>

}
