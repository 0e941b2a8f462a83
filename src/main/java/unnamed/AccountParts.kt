/*
 * Empty marker types; only Navigator relates to another, by implementing NavigatorFactory.
 */
package unnamed

/** What UserAccountManager.createAccountRepository hands out; AccountRepositoryImpl is the one. */
interface AccountRepository

/** Built lazily by AccountRepositoryImpl and not used further. */
class AccountClient

interface NavigatorFactory

class Navigator : NavigatorFactory
