// Stand-in for the app's backend server (not reachable from here): one small local HTTP server on
// the JDK's com.sun.net.httpserver, state in memory. It answers the paths of AccountApi,
// WithdrawApi, FeedbackApi, app/config and app/version in the ResponseResult shape, serves files/
// with Range support for the update download, and plain h5/ pages for the web views.
package com.stub.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

object BackendServer {
    class User(val userId: String, val nickName: String, val inviteCode: String, var gold: Int, val loginSource: Int) {
        val records = mutableListOf<Map<String, Any>>()
    }

    class Feedback(
        val id: String, val parentId: String, val content: String, val contact: String,
        val reply: Boolean, var read: Boolean = false, val createTime: Long = System.currentTimeMillis()
    )

    private class Reply(val status: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8")

    private val gson = Gson()
    private var server: HttpServer? = null

    /** What GET app/config answers: AppConfig.Config's fields. */
    @Volatile
    var config: MutableMap<String, Any?> = mutableMapOf(
        "myCoins" to "我的金币", "fuelStation" to "300金币", "inviteFriend" to "邀请好友",
        "notice" to "看剧领金币，金币可提现", "redPack" to true, "videoTask" to false, "freeIndex" to 5, "lockIndex" to 5
    )

    /** What GET app/version answers (newer than the app's versionCode 1); fileUrl is made from "file", a name in [files]. */
    @Volatile
    var latestVersion: MutableMap<String, Any?> = mutableMapOf(
        "versionName" to "1.1.011", "versionCode" to 2, "notes" to "修复已知问题", "file" to "app-release.apk"
    )

    /** Files served under files/. */
    val files = mutableMapOf("app-release.apk" to ByteArray(600 * 1024) { (it % 251).toByte() })

    /** Users by account (phone number, or "wx:" + WeChat code). */
    val users = mutableMapOf<String, User>()
    /** Logged-in sessions by token; clearing them makes the next request answer 401. */
    val tokens = mutableMapOf<String, User>()
    private var nextUserId = 10_001
    val feedbacks = mutableListOf<Feedback>()

    var newUserGold = 5000
    var inviteBonus = 1000
    const val GOLD_PER_YUAN = 10_000
    val withdrawOptions = listOf(
        mapOf("id" to "1", "money" to "0.3", "gold" to 3_000),
        mapOf("id" to "2", "money" to "1", "gold" to 10_000),
        mapOf("id" to "3", "money" to "5", "gold" to 50_000)
    )
    private val pages = mapOf("agreement" to "用户协议", "privacy" to "隐私政策", "invite" to "邀请好友")

    /** Starts serving on [port] (0: any free port) and returns the bound port. */
    @Synchronized
    fun start(port: Int = 0): Int {
        stop()
        val http = HttpServer.create(InetSocketAddress("localhost", port), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        http.createContext("/") { exchange ->
            try {
                respond(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return http.address.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Adds the service's answer to a feedback thread; it counts as unread until the thread is updated. */
    @Synchronized
    fun reply(parentId: String, content: String) {
        feedbacks.add(Feedback(UUID.randomUUID().toString(), parentId, content, "", reply = true))
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        if (path.startsWith("files/")) return sendFile(exchange, path.removePrefix("files/"))
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = runCatching { gson.fromJson(body, Map::class.java) }.getOrNull().orEmpty()
        val reply = synchronized(this) {
            route(path, query, json.mapKeys { it.key.toString() }, exchange.requestHeaders.getFirst("token"),
                "http://" + exchange.requestHeaders.getFirst("Host"))
        }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.write(reply.body)
    }

    private fun ok(data: Any?) = Reply(200, gson.toJson(mapOf("code" to 200, "msg" to "ok", "data" to data)).toByteArray())

    private fun fail(code: Int, msg: String, status: Int = 200) =
        Reply(status, gson.toJson(mapOf("code" to code, "msg" to msg)).toByteArray())

    private fun route(path: String, query: Map<String, String>, body: Map<String, Any?>, token: String?, host: String): Reply {
        val user = token?.let { tokens[it] }
        val needsLogin = path.startsWith("wzWithdraw/") || path == "user/settings" || path == "user/logout"
        if (needsLogin && user == null) return fail(401, "登录过期，请重新登录", 401)
        return when (path) {
            "user/login/phone" -> {
                val phone = body["phone"] as? String ?: ""
                when {
                    !phone.matches(Regex("1\\d{10}")) -> fail(400, "请输入正确的手机号")
                    !(body["code"] as? String ?: "").matches(Regex("\\d{4,6}")) -> fail(400, "验证码错误")
                    else -> login(users.getOrPut(phone) { newUser("用户" + phone.takeLast(4), 1) })
                }
            }
            "user/login/wx" -> {
                val code = body["code"] as? String ?: ""
                if (code.isBlank()) return fail(400, "微信授权失败")
                login(users.getOrPut("wx:$code") {
                    users.values.find { it.inviteCode == query["inviteCode"] }?.let { it.gold += inviteBonus }
                    newUser("微信用户" + (users.size + 1), 2)
                })
            }
            "user/settings" -> ok(mapOf("userId" to user!!.userId, "nickName" to user.nickName, "loginSource" to user.loginSource))
            "user/logout" -> {
                users.values.remove(user!!)
                tokens.values.removeAll { it == user }
                ok(null)
            }
            "wzWithdraw/userAccount" -> ok(mapOf("goldCoin" to user!!.gold, "money" to yuan(user.gold), "rate" to GOLD_PER_YUAN))
            "wzWithdraw/withdarwConfig" -> ok(withdrawOptions)
            "wzWithdraw/doWithDarw" -> {
                val option = withdrawOptions.find { it["id"] == query["param"] } ?: return fail(400, "提现金额无效")
                val cost = option["gold"] as Int
                if (user!!.gold < cost) return fail(400, "金币不足，无法提现")
                user.gold -= cost
                val record = mapOf("orderId" to UUID.randomUUID().toString(), "money" to option["money"]!!, "goldCoin" to user.gold)
                user.records.add(0, record)
                ok(record)
            }
            "wzWithdraw/withDarwList" -> {
                val size = (body["size"] as? Double)?.toInt() ?: 20
                val page = (body["page"] as? Double)?.toInt() ?: 1
                ok(mapOf("total" to user!!.records.size, "list" to user.records.drop((page - 1).coerceAtLeast(0) * size).take(size)))
            }
            "feedback/save" -> {
                val content = body["content"] as? String ?: ""
                val parentId = body["parentId"] as? String ?: ""
                when {
                    content.isBlank() -> fail(400, "反馈内容不能为空")
                    parentId.isNotEmpty() && feedbacks.none { it.id == parentId } -> fail(400, "反馈不存在")
                    else -> Feedback(UUID.randomUUID().toString(), parentId, content, body["contact"] as? String ?: "", false)
                        .also { feedbacks.add(it) }.let { ok(it.id) }
                }
            }
            "feedback/list/major" -> ok(feedbacks.filter { it.parentId.isEmpty() }.reversed().map {
                mapOf("id" to it.id, "content" to it.content, "contact" to it.contact, "createTime" to it.createTime, "unRead" to unRead(it.id))
            })
            "feedback/list/minor" -> ok(feedbacks.filter { it.parentId == query["parentId"] }.map {
                mapOf("id" to it.id, "parentId" to it.parentId, "content" to it.content, "createTime" to it.createTime, "reply" to it.reply)
            })
            "feedback/update" -> {
                val parentId = body["parentId"] as? String ?: ""
                if (feedbacks.none { it.id == parentId }) return fail(400, "反馈不存在")
                feedbacks.filter { it.parentId == parentId }.forEach { it.read = true }
                ok(mapOf("parentId" to parentId, "unRead" to unRead(parentId)))
            }
            "feedback/reminder" -> ok(feedbacks.any { it.reply && !it.read })
            "app/config" -> ok(config)
            "app/version" -> ok(latestVersion + ("fileUrl" to "$host/files/${latestVersion["file"]}"))
            else -> pages[path.removePrefix("h5/").substringBefore('.')]?.takeIf { path.startsWith("h5/") }?.let {
                Reply(200, "<html><head><meta charset=\"utf-8\"><title>$it</title></head><body><h1>$it</h1></body></html>"
                    .toByteArray(), "text/html; charset=utf-8")
            } ?: fail(404, "not found: $path", 404)
        }
    }

    private fun newUser(nickName: String, loginSource: Int): User {
        val id = (nextUserId++).toString()
        return User(id, nickName, id.toLong().toString(36).uppercase(), newUserGold, loginSource)
    }

    private fun login(user: User): Reply {
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return ok(mapOf("userId" to user.userId, "avatar" to "", "nickName" to user.nickName,
            "inviteCode" to user.inviteCode, "loginSource" to user.loginSource, "token" to token))
    }

    private fun unRead(threadId: String) = feedbacks.any { it.parentId == threadId && it.reply && !it.read }

    private fun yuan(gold: Int) = "%.2f".format(gold.toDouble() / GOLD_PER_YUAN)

    /** GET (or HEAD) of a stored file; a "Range: bytes=a-b" request gets that part with 206. */
    private fun sendFile(exchange: HttpExchange, name: String) {
        val data = synchronized(this) { files[name] }
        if (data == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val range = Regex("bytes=(\\d+)-(\\d*)").find(exchange.requestHeaders.getFirst("Range").orEmpty())
        var start = 0
        var end = data.size - 1
        if (range != null) {
            start = range.groupValues[1].toInt()
            range.groupValues[2].toIntOrNull()?.let { end = minOf(it, end) }
            if (start > end) {
                exchange.responseHeaders.set("Content-Range", "bytes */${data.size}")
                exchange.sendResponseHeaders(416, -1)
                return
            }
            exchange.responseHeaders.set("Content-Range", "bytes $start-$end/${data.size}")
        }
        exchange.responseHeaders.set("Accept-Ranges", "bytes")
        exchange.responseHeaders.set("Content-Type", "application/octet-stream")
        val status = if (range != null) 206 else 200
        if (exchange.requestMethod == "HEAD") {
            exchange.responseHeaders.set("Content-Length", (end - start + 1).toString())
            exchange.sendResponseHeaders(status, -1)
            return
        }
        exchange.sendResponseHeaders(status, (end - start + 1).toLong())
        exchange.responseBody.write(data, start, end - start + 1)
    }
}
