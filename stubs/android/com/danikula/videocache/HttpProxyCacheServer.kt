// Stand-in for the video cache's proxy server type (not served); nothing creates one.
package com.danikula.videocache

class HttpProxyCacheServer
