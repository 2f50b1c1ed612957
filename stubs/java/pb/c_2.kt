/* The Kakao SDK v1 error result under its shrunk name: network/ErrorResult. */
package pb

typealias c_2 = network.ErrorResult
