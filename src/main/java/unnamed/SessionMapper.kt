package unnamed

import com.veldatia.data.UserPreferences
import com.veldatia.network.model.SessionDTO

object SessionMapper {
    @JvmStatic
    fun toUserPreferences(sessionDto: SessionDTO): UserPreferences {
        return UserPreferences.newBuilder().apply {
            setSession(sessionDto.session ?: "")
            val userName = sessionDto.account?.userName ?: ""
            setUsername(userName)
            val id = sessionDto.account?.id ?: -1
            setId(id)
            val owner = sessionDto.account?.isOwner ?: false
            setOwner(owner)
            setToken(sessionDto.token ?: "")
        }.build()
    }
}
