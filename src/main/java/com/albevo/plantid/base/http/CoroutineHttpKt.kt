package com.albevo.plantid.base.http
