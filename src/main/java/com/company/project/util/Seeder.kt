/*
 * Builds in-memory lists of InviteDetailData filled with fixed placeholder values, so lists can be
 * shown without a real data source. returnFakeInvites always returns eleven entries. These differ
 * only in the fifth constructor argument, which runs from 1 to 11, and in a label made of the
 * entry number and the page. generateMockInvites instead builds entries through mockInvite, where
 * only strings derived from the id vary.
 */
package com.company.project.util

import com.company.project.data.model.InviteDetailData

object Seeder {

    /**
     * page only appears in label text: page 3 gives labels "1 3" through "11 3". The fifth
     * arguments repeat as 1 to 11 on every page.
     */
    fun returnFakeInvites(page : Int) : ArrayList<InviteDetailData>{
        val invites = ArrayList<InviteDetailData>()
        invites.add(InviteDetailData(false,"eMail",1,"",1,10,false,"1 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",2,10,false,"2 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",3,10,false,"3 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",4,10,false,"4 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",5,10,false,"5 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",6,10,false,"6 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",7,10,false,"7 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",8,10,false,"8 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",9,10,false,"9 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",10,10,false,"10 ${page}","","","","","","",null,null,null,null,null))
        invites.add(InviteDetailData(false,"eMail",1,"",11,10,false,"11 ${page}","","","","","","",null,null,null,null,null))
        return invites
    }

    // Produces size + 1 invites (ids 0..size inclusive)
    fun generateMockInvites(size: Int = 20): List<InviteDetailData> {
        val invites = mutableListOf<InviteDetailData>()
        // The range is inclusive, so size 0 yields one invite and a negative size yields an empty
        // list.
        for(id in 0..size) {
            invites.add(mockInvite(id))
        }
        return invites
    }

    /**
     * userId only feeds the second and eighth constructor arguments; every other field is fixed,
     * including a fifth argument of 1, so all mock invites share those values.
     */
    private fun mockInvite(
            userId: Int = 0
    ): InviteDetailData {
        return InviteDetailData(
                false,
                "eMail $userId",
                1,
                "",
                1,
                10,
                false,
                "Label $userId",
                "",
                "+420 600 000 000",
                "",
                "",
                "",
                "Google Inc",
                null,
                null,
                null,
                null,
                null)

    }

}
