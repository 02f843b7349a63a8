package backend

/** Whether the stand-in holds this member as a newsletter subscriber (as registered or confirmed). */
fun BackendServer.newsletterOf(email: String): Boolean = store.user(email).newsletter
