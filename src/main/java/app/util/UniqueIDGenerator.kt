package app.util

class UniqueIDGenerator
