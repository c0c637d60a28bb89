package unnamed

class MethodSignature(val returnQualifiers: QualifiersMap?, val parameterQualifiers: List<QualifiersMap?>)

// Qualifiers of one type, by the index of the type argument they apply to
class QualifiersMap(val qualifiers: Map<Int, Qualifier>)

enum class Qualifier { NULLABLE, NOT_NULL }
