package app.syrinix

/** A package source that a scan starts from; scans pass none and use the installed packages. */
class FakeAppSource
