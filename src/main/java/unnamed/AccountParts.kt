package unnamed

/** What UserAccountManager.createAccountRepository hands out; AccountRepository2 is the one. */
interface AccountRepository

/** Built lazily by AccountRepository2 and not used further. */
class AccountClient

interface NavigatorFactory

class Navigator : NavigatorFactory
