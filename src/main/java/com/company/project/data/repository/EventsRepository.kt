/*
 * Turns event service responses into domain Event, EventDetail and Gate models, each through the
 * injected mapper inside an RxJava map. Token checks are the exception: the request body is
 * assembled here, and the service's CheckedTokenData response is returned without mapping. The
 * repository keeps no state, so calls may be made in any order. It also offers a hard-coded event
 * list that never touches the service.
 */
package com.company.project.data.repository

import com.company.project.data.mapper.EventMapper
import com.company.project.data.model.CheckedTokenBody
import com.company.project.data.model.CheckedTokenData
import com.company.project.data.service.EventService
import com.company.project.model.Event
import com.company.project.model.EventDetail
import com.company.project.model.Gate
import io.reactivex.Single
import javax.inject.Inject

class EventsRepository @Inject  constructor(
    private val mapper: EventMapper,
    private val eventService: EventService
) {
    fun getEvents(): Single<List<Event>> = eventService.getEvents().map { mapper.mapEvents(it) }
    /**
     * Same mapping as getEvents, but asks the service for one page of events.
     */
    fun getEventsPagination(page : Int): Single<List<Event>> = eventService.getEvents(page).map { mapper.mapEvents(it) }
    fun getGates(eventId : Int) : Single<List<Gate>>  = eventService.getGates(eventId).map { mapper.mapGates(it)}
    /**
     * Loads one event by id and maps it to the detailed EventDetail model rather than the list
     * model.
     */
    fun getEventById(id : Int): Single<EventDetail> = eventService.getEventById(id).map { mapper.mapEventDetail(it) }

    /**
     * Builds twenty fixed Event values in memory with no network call. Each call returns a new
     * ArrayList, whatever page is passed.
     */
    fun returnFakeEvents(page : Int) : ArrayList<Event>{

        return arrayListOf<Event>(
            Event(false,"Test 1",1,"Test name 1","Davno","Budoucnost"),
            Event(false,"Test 1",2,"Test name 2","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 3","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 4","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 5","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 6","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 7","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name ","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name ","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 10","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 10","Davno","Budoucnost"),
            Event(false,"Test 1",2,"Test name 12","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 13","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 14","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 15","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 16","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 17","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 18","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 19","Davno","Budoucnost"),
            Event(false,"Test 1",1,"Test name 20","Davno","Budoucnost")
        )
    }

    /**
     * Packs the token, gate id and entry flag into a CheckedTokenBody and sends it for the given
     * event. A null gateIsEntry is placed in the body as null. The response passes through as
     * CheckedTokenData with no mapper step.
     */
    fun checkedTokens(eventId: Int, token : String, gateId : Int, gateIsEntry : Boolean?): Single<CheckedTokenData> {
        val body = CheckedTokenBody(
            code_token = token,
            gateId = gateId,
            isEntry = gateIsEntry
        )
        return eventService.checked_tokens(eventId, body)
    }


    /**
     * Builds the same body and calls the same service method as checkedTokens, so both send
     * identical requests for identical arguments.
     */
    fun checkedTokensTest( eventId: Int, token : String, gateId : Int, gateIsEntry : Boolean?): Single<CheckedTokenData> {
        val body = CheckedTokenBody(
            code_token = token,
            gateId = gateId,
            isEntry = gateIsEntry
        )
        return eventService.checked_tokens(eventId, body)
    }



}
